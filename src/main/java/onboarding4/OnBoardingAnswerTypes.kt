package onboarding4

/*
 * The names OnBoardingUser (and the screens) give the answer enums of this package; the types are
 * the ones OnBoardingUserSerializer decodes each element as.
 */

typealias ObGender = Gender
typealias ObProblemZone = ProblemZoneChoice
typealias ObFitnessLevel = FitnessLevelChoice
typealias ActualBodyType = WeightCategory
typealias TargetBodyType = BodyType
typealias YogaLevel = ExperienceLevel
typealias FitnessLevelQuestion = QuizQuestion
typealias FitnessLevelAnswer = QuizAnswer
typealias YogaType = WorkoutType
typealias Occasion = EventType
typealias Sleep = SleepDuration
typealias Water = WaterIntake
typealias Meals = EnergyLevel
typealias HappyWeight = LastActivityTime
typealias Motivation = FitnessGoal
typealias Unfortunately = WeightGainReason
typealias Struggle = PlateauReason
typealias Flexibility = FlexibilityLevel
typealias BadHabits = SnackType
typealias SensitiveZones = PainArea
typealias SensitiveZonesDuration = ExperienceDuration
typealias BranchType = YogaStyle
