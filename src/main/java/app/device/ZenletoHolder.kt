/*
 * Exposes an app.flow FlowRepository, not the app.flow.domain one the loaders use.
 */
package app.device

import app.flow.FlowRepository

class ZenletoHolder(val zenletoNuevo: FlowRepository)
