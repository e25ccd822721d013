/*
 * Declares an empty public class with no fields or methods.
 */
package me.DorveVan.MembersJoinMessage;

public class commands {
}
