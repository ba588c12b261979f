/*
 * Four public constant arrays of attribute ids, each kept in ascending numeric order; a
 * styled-attribute lookup returns its values by position in the array it is given.
 */
package app.common;

// Attribute id arrays used when reading styled attributes.
public final class ResourceIds {
  public static final int[] toolbarIds = new int[] {
    2130968576,
    2130969001,
    2130969002,
    2130969722
  };
  
  public static final int[] searchIds = new int[] {
    2130969086,
    2130969119,
    2130969193,
    2130969485
  };
  
  public static final int[] pagerIds = new int[] {
    2130969266,
    2130969284
  };
  
  public static final int[] listIds = new int[] {
    2130969271,
    2130969289
  };
}
