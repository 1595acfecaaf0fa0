/*
 * Singleton AbTestSource case that AbTestData.EMPTY uses for data with no test or flags.
 */
package abtest.flags

data object Invalid : AbTestData.AbTestSource()
