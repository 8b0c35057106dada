/*
 * Tests DateBase against a local database named test as user root with an empty password. A helper
 * runs statements through link, getOrder and executeUpdate. One test seeds a table, runs a
 * parameterised query and checks the rows and that close shuts the connection. The other checks
 * that failures come back as null rather than exceptions.
 */
package lzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import org.junit.Test;

public class DateBaseTest {
    private static void update(DateBase db,String sql,String... values) throws SQLException {
        // try-with-resources closes the connection link returned once the update has run.
        try(Connection con=db.link(sql)){
            for(int i=0;i<values.length;i++){
                db.getOrder().setString(i+1,values[i]);
            }
            db.getOrder().executeUpdate();
        }
    }

    @Test
    public void preparesQueriesAndReleases() throws SQLException {
        DateBase db=new DateBase("test","root","");
        update(db,"DROP TABLE IF EXISTS datebase_test");
        update(db,"CREATE TABLE datebase_test(id INT PRIMARY KEY,name VARCHAR(20))");
        update(db,"INSERT INTO datebase_test VALUES(?,?),(?,?),(?,?)","1","ann","2","bob","3","cy");
        // The parameter 2 matches ids 2 and 3, so the rows read "2 bob;3 cy;".
        Connection con=db.link("SELECT id,name FROM datebase_test WHERE id>=? ORDER BY id");
        db.getOrder().setInt(1,2);
        db.ask();
        ResultSet rs=db.getResult();
        String rows="";
        while(rs.next()){
            rows+=rs.getInt(1)+" "+rs.getString(2)+";";
        }
        assertEquals("2 bob;3 cy;",rows);
        db.close();
        assertTrue(con.isClosed());
    }

    @Test
    public void failuresArePrintedNotThrown() throws SQLException {
        assertNull(new DateBase("test","root","wrong").link("SELECT 1"));
        DateBase db=new DateBase("test","root","");
        // Querying a missing table makes ask fail, so getResult gives null.
        Connection con=db.link("SELECT * FROM datebase_missing");
        db.ask();
        assertNull(db.getResult());
        db.close();
        assertTrue(con.isClosed());
        db.link("SELECT 1");
        // The changed password applies to the next link, which then returns null.
        db.setPassWord("wrong");
        assertNull(db.link("SELECT 1"));
    }
}
