package app.rentetix

import rentetix.RenteTixState

class WorkoutStateChangeFunction(
    val zenlaToBlock: RenteTixState.ZenlaToBlock,
    val mode: Int
) : (RenteTixState) -> RenteTixState {
    override fun invoke(
        state: RenteTixState
    ): RenteTixState {
        // Every mode gives the same result: only zenlaToBlock is replaced, and copy keeps
        // all other fields of state.
        return when (mode) {
            1 -> {
                state.copy(
                    zenlaToBlock = zenlaToBlock
                )
            }
            else -> {
                state.copy(
                    zenlaToBlock = zenlaToBlock
                )
            }
        }
    }
}
