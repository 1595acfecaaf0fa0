// Stand-in for firebase-common's Firebase entry object (the SDK needs google-services setup), on which the other stand-ins hang their Kotlin extensions.
package com.google.firebase

object Firebase
