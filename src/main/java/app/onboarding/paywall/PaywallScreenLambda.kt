package app.onboarding.paywall
