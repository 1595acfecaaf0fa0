package enums

/** An enum entry known by an integer id. */
interface IdentifiedEnum {
    val id: Int
}
