/*
 * Holds a name, a spellName and a code, set either all at once through the three-argument
 * constructor or one by one through setters; no field is validated.
 */
package com.velroria.ztl.Model;

public class HistoryEntity {
    private String name;
    private String spellName;
    private String code;

    public HistoryEntity(String name, String spellName, String code) {
        this.name = name;
        this.spellName = spellName;
        this.code = code;
    }

    @Override
    public String toString() {
        return "HistoryEntity{" +
                "name='" + name + '\'' +
                ", spellName='" + spellName + '\'' +
                ", code='" + code + '\'' +
                '}';
    }

    /**
     * Leaves all three fields null until the setters fill them.
     */
    public HistoryEntity() {

    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSpellName() {
        return spellName;
    }

    public void setSpellName(String spellName) {
        this.spellName = spellName;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
