/*
 * Parses a length string that is either absolute or a percentage of a width or height, and
 * resolves it against given bounds.
 */
package app.campaign;

import android.text.TextUtils;

public final class DimensionValue
{
  public float value;
  public int unit = 0;

  // A trailing 'w' or 'h' marks a percentage of the width or height.
  public static DimensionValue parse(String valueStr)
  {
    // Null or empty input, and any number that fails to parse (including a bare "w"), yields null.
    // Example: "50w" gives value 50 and unit 1.
    DimensionValue dimensionvalue = null;
    if (!TextUtils.isEmpty(valueStr)) {
      try
      {
        dimensionvalue = new DimensionValue();
        int len = valueStr.length() - 1;
        char suffix = valueStr.charAt(len);
        if (suffix == 'w')
        {
          dimensionvalue.value = Float.valueOf(valueStr.substring(0, len)).floatValue();
          dimensionvalue.unit = 1;
        }
        else if (suffix == 'h')
        {
          dimensionvalue.value = Float.valueOf(valueStr.substring(0, len)).floatValue();
          dimensionvalue.unit = 2;
        }
        else
        {
          dimensionvalue.value = Float.valueOf(valueStr).floatValue();
          dimensionvalue.unit = 0;
        }
      }
      catch (NumberFormatException e)
      {
        dimensionvalue = null;
      }
    }
    return dimensionvalue;
  }

  /**
   * Example: value 50 with unit 1 and maxWidth 200 resolves to 100; unit 0 returns value
   * unchanged.
   */
  public final float resolve(float maxWidth, float maxHeight)
  {
    switch (this.unit)
    {
    case 1:
      return this.value * maxWidth / 100.0F;
    case 2:
      return this.value * maxHeight / 100.0F;
    }
    return this.value;
  }
}
