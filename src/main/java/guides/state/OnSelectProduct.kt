package guides.state

/**
 * User selected a product.
 */
internal data class OnSelectProduct(
    val product: GuidesBState.GuideProduct
) : Modifiers
