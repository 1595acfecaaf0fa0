/*
 * Wraps a series repository and exposes it as a public property.
 */
package app.series

import practice.sync.SeriesRepository

class SeriesGateway(val seriesRepository: SeriesRepository)
