package app.listeners2;

import java.util.List;

import com.google.android.gms.internal.measurement.MeasurementFlags;
import com.google.android.gms.internal.measurement.MeasurementFlagsProvider;

import app.config.ConfigValues;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;

public final class ConfigProvider implements app.config.ConfigProvider, RetryPolicy {
   public static final ConfigProvider INSTANCE = new ConfigProvider();

   @Override
   public Object getConfig() {
      List values = ConfigValues.values;
      // Reads the current value from the shared measurement flags
      return ((MeasurementFlags) MeasurementFlagsProvider.SUPPLIER.get()).getFlagValue();
   }

   @Override
   public int getCurrentTimeout() {
      return 50000;
   }

   @Override
   public int getCurrentRetryCount() {
      return 50000;
   }

   @Override
   public void retry(VolleyError error) {
   }
}
