package particle

/**
 * The base ParticleSpawner extends (konfetti's emitters extend BaseEmitter in this place, whose
 * abstract createConfetti/isFinished ParticleSpawner doesn't implement); nothing calls a member of it.
 */
abstract class Spawner
