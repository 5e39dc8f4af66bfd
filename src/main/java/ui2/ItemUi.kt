package ui2

import ui3.Screen

/**
 * A dashboard item built in code; the builders of ViewFactoryKt make its views in its context.
 */
interface ItemUi : Screen
