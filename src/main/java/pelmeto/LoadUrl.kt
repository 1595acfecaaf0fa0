/*
 * Navigation event carrying a URL and optional extra HTTP headers.
 */
package pelmeto

data class LoadUrl(
    val url:String,
    val additionalHttpHeaders:Map<String,String> = emptyMap()
):NavigationEvent {



}
