package app.guides5

/** Decides whether the guides screen is shown (needShowGuidesInteractor of the onboarding start). */
class GuideScreenResolver
