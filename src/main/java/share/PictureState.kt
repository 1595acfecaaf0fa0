package share

/** The share screen's view model holds the saved picture and the task that deletes it. */
typealias PictureState = app.share.ShareViewModel
