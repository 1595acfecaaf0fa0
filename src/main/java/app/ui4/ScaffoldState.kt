package app.ui4

/** The builder's bottom-sheet scaffold state, under the name this package's callers use. */
typealias ScaffoldState = androidx.compose.material.BottomSheetScaffoldState
