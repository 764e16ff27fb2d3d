package com.teltetia.data.model.schedule;

import java.util.ArrayList;
import java.util.Map;

/**
 * Available slots, keyed by day ("dd/MM/yyyy"), each with the hours that can still be booked.
 */
public class Schedule {

    /**
     * Keys are text dates, so their iteration order depends on the Map used.
     */
    public Map<String, ArrayList<String>> slots;
}
