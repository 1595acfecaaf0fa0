package app.content

/** welcome2: a section item of the series welcome (app.ui6.SectionList): the icon card's model. */
typealias ItemPoint = app.compose2.TextCardWithIconModel
