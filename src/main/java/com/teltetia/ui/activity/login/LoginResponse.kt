/*
 * Holds the name and encrypted account id returned by login.
 */
package com.teltetia.ui.activity.login

class LoginResponse(var name: String, var encryptedAccountId: String)
