/*
 * Identifies an API client by its api, a fixed options value and an account name. Equality covers
 * all three fields, and the hash is computed once in the constructor.
 */
package app.signin;

import com.google.android.gms.common.internal.Objects;
import java.util.Arrays;

public final class ApiKey<O extends b7.a_2.c_2> {
  public final b7.a_2 api;
  public final b7.a_2.c_2 options;
  public final String accountName;
  public final int hash;

  public ApiKey(b7.a_2 api, String accountName) {
    this.api = api;
    // Every key gets the same options instance, so two keys can differ only by api and
    // accountName.
    this.options = d7.q_2.b;
    this.accountName = accountName;
    // Hashes the same three fields that equals compares, so equal keys share a hash; the fields
    // are final, so the cached value stays valid.
    this.hash = Arrays.hashCode(new Object[]{api, this.options, accountName});
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (obj == this) {
      return true;
    } else if (!(obj instanceof ApiKey)) {
      return false;
    } else {
      ApiKey other = (ApiKey) obj;
      return Objects.equal(this.api, other.api) && Objects.equal(this.options,
              other.options) && Objects.equal(this.accountName, other.accountName);
    }
  }

  @Override
  public final int hashCode() {
    return this.hash;
  }
}
