/*
 * Declares an empty public class with no fields or methods.
 */
package id.garvarel.botolkacaasi.database;

public class UserDatabase {

}
