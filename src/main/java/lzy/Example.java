package lzy;

import java.sql.ResultSet;
import java.sql.SQLException;

public class Example {
    /**
     * Args: DATABASE USER PASSWORD SQL [VALUE...]; prints the rows tab-separated. Where DateBase
     * has printed a failure, it returns quietly.
     */
    public static void main(String[] args) throws SQLException {
        DateBase db=new DateBase(args[0],args[1],args[2]);
        if(db.link(args[3])==null){
            return;
        }
        // Extra arguments fill the placeholders in order: args[4] binds to parameter 1, args[5] to
        // parameter 2.
        for(int i=4;i<args.length;i++){
            db.getOrder().setString(i-3,args[i]);
        }
        db.ask();
        ResultSet rs=db.getResult();
        if(rs==null){
            return;
        }
        int columns=rs.getMetaData().getColumnCount();
        while(rs.next()){
            String[] row=new String[columns];
            for(int c=0;c<columns;c++){
                // JDBC columns are numbered from 1.
                row[c]=rs.getString(c+1);
            }
            System.out.println(String.join("\t",row));
        }
        db.close();
    }
}
