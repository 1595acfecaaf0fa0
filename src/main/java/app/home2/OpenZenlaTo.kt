/*
 * Payload-free BuilderEffect singleton, added to the sealed set outside BuilderEffect's own body.
 */
package app.home2

data object OpenZenlaTo : BuilderEffect()
