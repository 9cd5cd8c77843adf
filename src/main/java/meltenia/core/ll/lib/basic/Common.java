/*
 * Holds process-wide static settings (a program name and version, and a log session id) plus small
 * sleep helpers; main sets the name and version and then prints them back through
 * getNameAndVersion.
 */
package meltenia.core.ll.lib.basic;

public class Common {
    static public String version = "meltenia.core.lib.basic.common version 03.00.00";
    static private String programName="";
    static private String programVersion="";
    static private  int dblogSessionId=0;

    static public String getNameAndVersion(){
        return programName+": version:"+programVersion;
    }
    static public void setProgramName(String name){
        programName=name;
    }
    static public void setProgramVersion(String version){
        programVersion=version;
    }

    static public void setDblogSessionId(int sessionid){
        dblogSessionId=sessionid;
    }
    static public int getDblogSessionId(){
        return dblogSessionId;
    }

    static public void sleepSec(int sec){
        // The seconds are turned into milliseconds in int arithmetic, so sec must stay at or below
        // 2147483 or the product wraps.
        sleepMS(sec*1000);
    }
    static public void sleepMS(int ms){
        try {
            // An interrupt is swallowed, so the sleep can end early and the thread's interrupt
            // status is cleared without notice.
            Thread.sleep(ms);
        } catch (InterruptedException E) {}
    }

    public static void main(String[] args) {
        Common.setProgramName("MelteNiaCoreLibBasicCommon");
        Common.setProgramVersion("03.00.00");
        System.out.println(getNameAndVersion());
    }

}
