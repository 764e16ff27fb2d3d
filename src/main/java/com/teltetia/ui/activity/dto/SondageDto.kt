/*
 * Holds a question, its option strings, optional sharings and an integer target mode.
 */
package com.teltetia.ui.activity.dto

data class SondageDto(var question: String,
                      var options: List<String>,
                      var sharings: PostSharings?,
                      val targetMode: Int,
                      var publishedAt: String? = null)
