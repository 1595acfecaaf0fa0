package app.listing

import app.bodytype.TargetBodyTypeModel

/**
 * The body-type choices a target-body-type screen lists, in the order they appear.
 */
abstract class BodyTypes {
    abstract val bodyTypes: List<TargetBodyTypeModel>
}
