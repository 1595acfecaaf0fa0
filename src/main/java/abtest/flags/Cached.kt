/*
 * Singleton AbTestSource case named Cached, with value equality and a readable toString from data
 * object.
 */
package abtest.flags

data object Cached : AbTestData.AbTestSource()
