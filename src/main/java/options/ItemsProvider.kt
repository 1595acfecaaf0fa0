package options

/** The option items a body-type screen lists, built by the provider for the user's gender. */
abstract class ItemsProvider {
    abstract val items: List<Any>
}
