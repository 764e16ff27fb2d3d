package com.teltetia.data.model.Sondage

/**
 * A poll as the server returns it after a create, update or delete; callers only check the status.
 */
class Sondage
