package salesforce;

import androidx.annotation.NonNull;

/**
 * This class provides utility methods to convert between the 15-character and 18-character
 * representations of Salesforce IDs.
 */
public class SalesforceIdConverter
{
  /**
   * Given an 18-character Salesforce ID, derive the corresponding 15-character Salesforce ID.
   *
   * @param salesforceId An 18-character Salesforce ID to convert
   *
   * @return The corresponding 15-character Salesforce ID representation, which may have
   *         unexpected results if {@code salesforceId} does not correctly represent a Salesforce ID
   */
  public static String convert18to15(@NonNull final String salesforceId)
  {
    // A 15-character ID is returned unchanged, and any length other than 15 or 18 throws.
    if (salesforceId.length() == 15)
    {
      return salesforceId;
    }

    if (salesforceId.length() == 18)
    {
      // take only the first 15 characters of the 18-character ID
      return salesforceId.substring(0, 15);
    }

    throw new IllegalArgumentException("salesforceId must be 18 characters in length to be converted to 15 characters.");
  }

  /**
   * Given a 15-character Salesforce ID, derive the corresponding 18-character Salesforce ID.
   *
   * @param salesforceId A 15-character Salesforce ID to convert
   *
   * @return The corresponding 18-character Salesforce ID representation, which may have
   *         unexpected results if {@code salesforceId} does not correctly represent a Salesforce ID
   */
  public static String convert15to18(@NonNull final String salesforceId)
  {
    // An 18-character ID is returned as is, without checking its last three characters.
    if (salesforceId.length() == 18)
    {
      return salesforceId;
    }

    if (salesforceId.length() != 15)
    {
      throw new IllegalArgumentException("salesforceId must be 15 characters in length to be converted to 18 characters.");
    }

    final String suffix    = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    final String appendix = "012345";
    final int    length    = 3;
    final int    partLen  = 5;

    StringBuilder id18 = new StringBuilder("");

    // one suffix character per 5-character chunk, encoding which characters are uppercase
    for (int i = 0; i < length; i++)
    {
      int places = 0;
      for (int j = 0; j < partLen; j++)
      {
        String c = salesforceId.substring(i * partLen + j, i * partLen + j + 1);
        if (c.compareTo("A") >= 0 && c.compareTo("Z") <= 0)
        {
          // Bit j marks an uppercase A-Z character at position j of the chunk, so places ranges
          // from 0 to 31. For example, "aBcDe" sets bits 1 and 3, giving 10, which maps to 'K'.
          places += 1 << j;
        }
      }

      // Values 0 to 25 map to A-Z, and 26 to 31 map to the digits 0 to 5. For example, an
      // all-uppercase chunk gives 31, which maps to '5'.
      if (places <= 25)
      {
        id18.append((suffix.substring(places, places + 1)));
      }
      else
      {
        int offset1 = places - 26;
        int offset2 = places - 25;
        id18.append((appendix.substring(offset1, offset2)));
      }
    }

    return salesforceId + id18.toString();
  }
}
