package com.teltetia.data.model;

/**
 * Values have no explicit codes, so any use of ordinal() or name() depends on this order and
 * spelling.
 */
public enum DateState {
    None,
    One_Day,
    Start_Day,
    End_Day,
    Whole_Day
}
