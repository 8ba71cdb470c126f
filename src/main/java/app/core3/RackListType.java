package app.core3;

import java.util.ArrayList;

import app.model.HomeSection;

/**
 * Type token for the list stored under the "Rack" preference key.
 */
public final class RackListType extends j9.b_2<ArrayList<HomeSection>> {}
