package app.difficulty

import app.soltebex.api.SolteBexApiModel

/** The plan mapper of SolteBexLoader: [Params] gives the loaded plan as the model it maps. */
class PlanParams {
    class Params(val model: SolteBexApiModel)
}
