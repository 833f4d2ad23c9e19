package com.melnemex.krishnasales.api.request;

/**
 * The item list call takes the same body as the specification call.
 */
public class MainRequestItemList extends MainRequestGetSpecifications {
}
