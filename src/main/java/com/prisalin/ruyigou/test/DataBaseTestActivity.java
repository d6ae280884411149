/*
 * Shows a database test screen whose click handlers work on Student rows through a shared
 * DaoSession. initData fetches that session from the application, and the query, update and delete
 * handlers each reload every row before acting. Query logs each row's id and name at error level.
 */
package com.prisalin.ruyigou.test;

import android.util.Log;
import android.view.View;

import com.prisalin.commonsdk.base.BaseActivity;
import com.prisalin.commonsdk.database.DaoSession;
import com.prisalin.commonsdk.database.Student;
import com.prisalin.ruyigou.BaseApplication;
import com.prisalin.ruyigou.R;

import java.util.List;

public class DataBaseTestActivity extends BaseActivity {
    private DaoSession mDaoSession;
    @Override
    public int getLayoutId() {
        return R.layout.app_activity_data_base_test;
    }

    @Override
    public void initData() {
        setTitle("数据库操作");
        // The handlers rely on this having run, because until then mDaoSession is null.
        mDaoSession= BaseApplication.getDaoSession();
    }

    @Override
    public void initView() {

    }

    public void add(View view){
    }
    /**
     * 查询所有
     */
    public void query(View view){
        List<Student> students=mDaoSession.loadAll(Student.class);
        for (int i=0;i<students.size();i++){
            // Each row is logged as its id, then "/Name: ", then its name. For example, a row with
            // id 3 renamed by update logs 3/Name: 王五.
            Log.e("==id==",students.get(i).getId()+"/Name: "+students.get(i).getName());
        }

    }
    /**
     * 修改
     */
    public void update(View view){
        List<Student> students=mDaoSession.loadAll(Student.class);
        // Only the first loaded row is renamed; with no rows, nothing is
        // changed.
        if (students.isEmpty()) {
            return;
        }
        students.get(0).setName("王五");
        mDaoSession.update(students.get(0));
    }
    /**
     * 删除
     */
    public void delete(View view){
        List<Student> students=mDaoSession.loadAll(Student.class);
        // Only the first loaded row is deleted; an empty table leaves nothing
        // to delete.
        if (students.isEmpty()) {
            return;
        }
        mDaoSession.delete(students.get(0));
    }
}
