/*
 * A help page with the helpDefault79Page1 text, the Next button and kind 1.
 */
package callfilter.app

class First6Fragment : HelpPage(R.string.helpDefault79Page1, R.string.helpNext, 1)
