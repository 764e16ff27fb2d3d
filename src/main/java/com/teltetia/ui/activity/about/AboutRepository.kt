/*
 * Wraps three API calls that use the blocking execute(), so callers must stay off the main thread.
 */
package com.teltetia.ui.activity.about

import com.teltetia.global.Global
import com.teltetia.ui.activity.cgu.CguDtoResponse
import com.teltetia.ui.activity.settings.model.ProfileSettings

class AboutRepository {

  fun getCguPro(): CguDtoResponse? {
    val responseCall = Global.getInstance().apiClient.getCguForPro().execute()
    // A non-success HTTP status gives null. Network errors from execute() propagate to the caller,
    // and a successful response can still have a null body.
    if (responseCall.isSuccessful) {
      return responseCall.body()
    }
    return null
  }

  fun getCgu(id: String): CguDtoResponse? {
    val responseCall = Global.getInstance().apiClient.getCGUForChild(id).execute()
    if (responseCall.isSuccessful) {
      return responseCall.body()
    }
    return null
  }

  fun getProfileSettings(): ProfileSettings? {
    val responseCall = Global.getInstance().apiClient.profileSettings().execute()
    if (responseCall.isSuccessful) {
      return responseCall.body()
    }
    return null
  }
}
