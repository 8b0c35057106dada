/*
 * Wraps one MySQL JDBC connection, its prepared statement and that statement's result set as
 * shared fields. The constructor builds a localhost URL for the named schema and loads the driver
 * class. Call link before ask, since ask runs the statement link prepared and stores the rows that
 * getResult hands out. close releases the result set, statement and connection together, so
 * callers must read the results before closing.
 */
package lzy;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class DateBase {
    private String Driver;
    private String Url;
    private String UserName;
    private String PassWord;
    private Connection con=null;
    private PreparedStatement order=null;
    private ResultSet rs=null;

    /**
     * Returns null until ask has run, and also after an ask whose query failed.
     */
    public ResultSet getResult(){
        return rs;
    }

    public PreparedStatement getOrder() {
        return order;
    }

    public void setOrder(PreparedStatement ps) {
        this.order = ps;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassWord() {
        return PassWord;
    }

    public void setPassWord(String passWord) {
        PassWord = passWord;
    }
    public DateBase(String SQLname,String UserName,String PassWord){
        setDriver("com.mysql.jdbc.Driver");
        setUrl("jdbc:mysql://localhost:3306/"+SQLname+"?useUnicode=true&characterEncoding=UTF-8");
        setUserName(UserName);
        setPassWord(PassWord);
        try {
            // Loading the class registers the driver with DriverManager. A failure here is only
            // printed, so it shows up later when link tries to connect.
            Class.forName(Driver);
        }catch (Exception e){
        e.printStackTrace();
        }
    }
    /**
     * Opens a new connection on every call and overwrites con and order without closing earlier
     * ones; on SQLException it closes what it holds and returns null.
     */
    public Connection link(String sql){
        try {
            con= DriverManager.getConnection(Url, UserName, PassWord);
            order=con.prepareStatement(sql);
        }catch (SQLException e){
            e.printStackTrace();
            close();
            con=null;
            order=null;
        }
        return con;
    }
    public void ask(){
        try
        {
            // Requires a statement prepared by a successful link. A failing query leaves rs null
            // rather than holding rows from an earlier query.
            rs=order.executeQuery();
        }catch (SQLException e){
            e.printStackTrace();
            rs=null;
        }
    }
    public void close(){
        try{
            // Closes in reverse order of opening, skipping what was never opened.
            if(rs!=null){
                rs.close();
            }
            if(order!=null){
                order.close();
            }
            if(con!=null){
                con.close();
            }
        }catch (SQLException e){
            e.printStackTrace();
        }
    }
}
