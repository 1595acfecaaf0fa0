package app.quiz

import quiz.ReminderListener

/** The quiz start screen is shown (app.quizstart.QuizStartViewModel logs it). */
data object LoadQuizStart : ReminderListener

/** "Start" on the quiz start screen: opens the quiz. */
data object StartQuiz : ReminderListener

/** "Do later" on the quiz start screen: leaves for the environment's destination. */
data object DoLater : ReminderListener
