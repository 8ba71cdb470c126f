package app.core3;

import java.util.ArrayList;

import app.model.HomeSection;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for the list stored under the "Rack" preference key.
 */
public final class RackListType extends TypeToken<ArrayList<HomeSection>> {}
