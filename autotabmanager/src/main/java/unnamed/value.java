/*
 * Declares an empty public class with no members and no behaviour at all.
 */
package unnamed;

public class value
{
}
