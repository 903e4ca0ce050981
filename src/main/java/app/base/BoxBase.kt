package app.base

/** The resettable store base under the name the box resetter uses. */
typealias BoxBase = ResettableBase
