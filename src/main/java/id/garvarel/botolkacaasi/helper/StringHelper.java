package id.garvarel.botolkacaasi.helper;

public class StringHelper {

    /*
     * This method convert array of string to string
     * @param String[] array
     * */
    public static String convertArrayToString(String[] array){
        // Elements are joined with ":" and none is escaped, so an element containing ":" splits
        // into extra elements when read back.
        String str = "";
        for (int i = 0;i<array.length; i++) {
            str = str+array[i];
            if(i<array.length-1){
                str = str+":";
            }
        }
        return str;
    }

    /*
     * This method convert String to array of string
     * @param String str
     * */
    public static String[] convertStringToArray(String str){
        // String.split drops trailing empty strings, so "a::" yields ["a"]; an empty input yields
        // one empty element.
        return str.split(":");
    }

}
