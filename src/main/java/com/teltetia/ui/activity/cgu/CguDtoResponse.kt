/*
 * Pair of nullable strings, link and annex, either of which may be absent.
 */
package com.teltetia.ui.activity.cgu

data class CguDtoResponse(
   val  link : String?,
   val annex : String?
)
