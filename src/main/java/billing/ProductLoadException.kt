/*
 * Failure from loading billing products, with a non-null result code and a message whose lines
 * give the code, product type, ids and debug text.
 */
package billing

class ProductLoadException(
    type: String,
    productIds: Set<String>,
    override val resultCode: Int,
    override val debugMessage: String,
) : BillingException(
    message = """
    Loading billing products finished with the result code: $resultCode.
    ProductType: $type
    Products ids: $productIds
    Debug message: $debugMessage
    """.trimIndent(),
)
