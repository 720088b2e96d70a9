/*
 * Holds one class entry's details, mostly as text, with plain accessors over fields that are also
 * public.
 */
package com.obtetix.mindcherish.bean.rows;

/**
 * 课堂实体数据类
 */

public class ClassesRows {
    /**
     * Every String field starts as an empty string and each int as 0, so a new object returns ""
     * or 0 rather than null until a setter or direct assignment changes it.
     */
    public String classId="";
    public String className="";
    public String classTeather="";
    public String classNumber="";
    /**
     * classNumStudent, classTimeLong and classPrice are Strings, so arithmetic on them needs
     * parsing first, and the default "" makes Integer.parseInt throw.
     */
    public String classNumStudent="";
    public String classTimeLong="";
    public String classPrice="";
    /**
     * Because the fields are public, code can change them without the setters, and the setters add
     * no checks of their own.
     */
    public int classBooked=0;
    public int classRecomd=0;
    public String  classPic="";

    public int getClassBooked() {
        return classBooked;
    }

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getClassNumStudent() {
        return classNumStudent;
    }

    public String getClassNumber() {
        return classNumber;
    }

    public String getClassPic() {
        return classPic;
    }

    public String getClassPrice() {
        return classPrice;
    }

    public int getClassRecomd() {
        return classRecomd;
    }

    public String getClassTeather() {
        return classTeather;
    }

    public String getClassTimeLong() {
        return classTimeLong;
    }

    public void setClassBooked(int classBooked) {
        this.classBooked = classBooked;
    }

    public void setClassId(String class_id) {
        this.classId = class_id;
    }

    public void setClassName(String class_name) {
        this.className = class_name;
    }

    public void setClassNumStudent(String class_num_student) {
        this.classNumStudent = class_num_student;
    }

    public void setClassNumber(String class_number) {
        this.classNumber = class_number;
    }

    public void setClassPic(String class_pic) {
        this.classPic = class_pic;
    }

    public void setClassPrice(String class_price) {
        this.classPrice = class_price;
    }

    public void setClassRecomd(int class_recomd) {
        this.classRecomd = class_recomd;
    }

    public void setClassTeather(String class_teather) {
        this.classTeather = class_teather;
    }

    public void setClassTimeLong(String classTimeLong) {
        this.classTimeLong = classTimeLong;
    }

    /**
     * Delegates to Object.toString, so the text is the class name and a hash code, with no field
     * values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
