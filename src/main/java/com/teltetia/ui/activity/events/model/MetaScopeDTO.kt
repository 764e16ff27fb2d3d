/*
 * Groups integer section, school, group and user IDs into one scope.
 */
package com.teltetia.ui.activity.events.model

data class MetaScopeDTO(
    var sectionIds: List<Int>,
    var schoolIds: List<Int>,
    var groupIds: List<Int>,
    var userIds: List<Int>
)
