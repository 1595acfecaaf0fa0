package app.offers

import billing2.Product

/** A product's key in the guides offer: its store product id, as GuidesOffer.key is the target product's id. */
val Product.key: String
    get() = productId
