/*
 * Holds one response as nested plain objects: BuyCircleBean carries a DataBean, whose rows list
 * holds RowsBean entries, and each RowsBean can point to a CircleInfoBean that holds an OwnerBean
 * and a list of ClassifysBean. Every class only stores and returns values through setter and
 * getter pairs, with no validation, copying or computation. The one exception is
 * RowsBean.getLabel, which turns a missing label into an empty string. Nested parts stay null
 * until they are set, so a caller walking from getData down to getOwner must check for null at
 * each level.
 */
package com.obtetix.mindcherish.bean.bean2.buy;

import com.obtetix.mindcherish.bean.bean2.BaseBean;

import java.util.List;

/**
 * Top level of the response; it adds only the data field to whatever it inherits from BaseBean.
 */
public class BuyCircleBean extends BaseBean{
  /**
   * Null until setData is called, so getData can return null; callers must check it before reading
   * rows or total.
   */
  private DataBean data;
  /**
   * Stores the reference it is given, so later changes to that DataBean object are also seen
   * through getData.
   */
  public void setData(DataBean data){
       this.data=data;
    }
  public DataBean getData(){
      return this.data;
    }
  /**
   * One page of results, a list of rows plus an int total. The two are set independently and
   * nothing compares them: setTotal(25) after setRows with a 10-entry list leaves getTotal at 25
   * and getRows().size() at 10. The class is static, so it can be created as new
   * BuyCircleBean.DataBean() without an outer instance.
   */
  public static class DataBean {

      /**
       * Null until setRows is called. getRows returns this same list, not a copy, so adding to or
       * removing from the returned list changes this bean.
       */
      private List<RowsBean> rows;
      /**
       * An int left unset reads as 0, so a total of 0 looks the same whether it was set to zero or
       * never set.
       */
      private int total;
      public void setRows(List<RowsBean> rows){
             this.rows=rows;
          }
      public List<RowsBean> getRows(){
            return this.rows;
          }
      public void setTotal(int total){
             this.total=total;
          }
      public int getTotal(){
            return this.total;
          }

      /**
       * One entry in rows. Its scalar fields are all Strings, stored and returned exactly as
       * given, so values such as is_message, is_top and top_at reach callers as raw text and any
       * comparison or parsing happens there.
       */
      public static class RowsBean {
          private String id;
          /**
           * Kept apart from circle_info.getId(); no code here keeps the two ids equal, so they can
           * differ if they are set separately.
           */
          private String circle_id;
          private String is_message;
          private String user_id;
          private String is_top;
          private String top_at;
          private String label;
          /**
           * Null until setCircle_info is called; RowsBean never creates a CircleInfoBean itself.
           */
          private CircleInfoBean circle_info;

          /**
           * The getters of RowsBean other than getLabel return their fields as stored, so any
           * String that was never set comes back as null.
           */
          public String getCircle_id() {
              return circle_id;
          }

          public CircleInfoBean getCircle_info() {
              return circle_info;
          }

          public String getId() {
              return id;
          }

          public String getIs_message() {
              return is_message;
          }

          public String getIs_top() {
              return is_top;
          }

          /**
           * The only getter in this file with a default: a null label comes back as "" so it can
           * be shown or joined to other text without a null check. As a result, an empty label and
           * a missing one look the same to callers, and the stored null is never handed out.
           */
          public String getLabel() {
              if(label==null)
                  return "";
              return label;
          }

          public String getTop_at() {
              return top_at;
          }

          public String getUser_id() {
              return user_id;
          }

          public void setCircle_id(String circle_id) {
              this.circle_id = circle_id;
          }

          public void setCircle_info(CircleInfoBean circle_info) {
              this.circle_info = circle_info;
          }

          public void setId(String id) {
              this.id = id;
          }

          public void setIs_message(String is_message) {
              this.is_message = is_message;
          }

          public void setIs_top(String is_top) {
              this.is_top = is_top;
          }

          /**
           * Accepts null and stores it unchanged. The null is mapped to "" only when read through
           * getLabel, so the field itself can still hold null.
           */
          public void setLabel(String label) {
              this.label = label;
          }

          public void setTop_at(String top_at) {
              this.top_at = top_at;
          }

          public void setUser_id(String user_id) {
              this.user_id = user_id;
          }

          /**
           * Detail record behind a row. Five fields are ints (dynamic_amount,
           * lastest_dynamic_amount, need_pay, follower_amount, is_member) and every other scalar
           * is a String, including min_original_fee, question_amount and the ratio fields.
           * Changing one of these types changes the matching getter and setter signatures for
           * every caller.
           */
          public static class CircleInfoBean {


              private String id;
              private String name;
              private String image;
              private String cover;
              private String min_original_fee;
              private String summary;
              /**
               * These int fields default to 0 when never set, while the String fields default to
               * null. A caller testing whether a value is absent must therefore check for 0 on the
               * ints and null on the rest.
               */
              private int dynamic_amount;
              private int lastest_dynamic_amount;
              private String status;
              private String is_free;
              private String question_mode;
              private String service_mode;
              private String service_cycle;
              private int need_pay;
              /**
               * Null until setOwner is called. getOwner hands back this same object, so edits made
               * through it change this bean's owner.
               */
              private OwnerBean owner;
              private String frozen_profit;
              private String question_amount;
              private String answer_amount;
              private String active_at;
              private String question_fee;
              private String extra;
              private String role;
              private String multi_tickets;
              private String min_ticket_fee;
              private String min_ticket_unit;
              private String allow_dynamic;
              private String deadline_at;
              private String recommend_id;
              private String archive_id;
              private String owner_sort;
              private int follower_amount;
              private String risk_level;
              private String create_at;
              private String update_at;
              private String is_audit;
              private String flag;
              private String is_official;
              private String pre_upgrade;
              private String is_public;
              private String is_commented;
              /**
               * managers and parters are each one String, not a list, so any structure inside them
               * is left to the caller to parse.
               */
              private String managers;
              private String parters;
              private String owner_userid;
              private String expire_at;
              private String renew_ratio;
              private String auditee_amount;
              private String allow_speaker;
              private String settlement_mode;
              private String lastest_dynamic_content;
              private String share_ratio;
              private String self_ratio;
              private String is_searched;
              /**
               * Typed list of ClassifysBean, null until setClassifys is called; the getter returns
               * the stored list itself.
               */
              private List<ClassifysBean> classifys;
              private int is_member;
              private String dynamic_at;

              /**
               * The getters below return fields exactly as stored and supply no defaults, unlike
               * RowsBean.getLabel, so unset Strings and lists read as null.
               */
              public String getActive_at() {
                  return active_at;
              }

              public String getAllow_dynamic() {
                  return allow_dynamic;
              }

              public String getAllow_speaker() {
                  return allow_speaker;
              }

              public String getAnswer_amount() {
                  return answer_amount;
              }

              public String getArchive_id() {
                  return archive_id;
              }

              public String getAuditee_amount() {
                  return auditee_amount;
              }

              /**
               * Returns the stored list reference directly, so a caller that sorts or filters it
               * in place changes the list this bean holds.
               */
              public List<ClassifysBean> getClassifys() {
                  return classifys;
              }

              public String getCover() {
                  return cover;
              }

              public String getCreate_at() {
                  return create_at;
              }

              public String getDeadline_at() {
                  return deadline_at;
              }

              /**
               * Reads as 0 both when the value was set to zero and when it was never set.
               */
              public int getDynamic_amount() {
                  return dynamic_amount;
              }

              public String getDynamic_at() {
                  return dynamic_at;
              }

              public String getExpire_at() {
                  return expire_at;
              }

              public String getExtra() {
                  return extra;
              }

              public String getFlag() {
                  return flag;
              }

              public int getFollower_amount() {
                  return follower_amount;
              }

              public String getFrozen_profit() {
                  return frozen_profit;
              }

              public String getId() {
                  return id;
              }

              public String getImage() {
                  return image;
              }

              public String getIs_audit() {
                  return is_audit;
              }

              public String getIs_commented() {
                  return is_commented;
              }

              public String getIs_free() {
                  return is_free;
              }

              public int getIs_member() {
                  return is_member;
              }

              public String getIs_official() {
                  return is_official;
              }

              public String getIs_public() {
                  return is_public;
              }

              public String getIs_searched() {
                  return is_searched;
              }

              public int getLastest_dynamic_amount() {
                  return lastest_dynamic_amount;
              }

              public String getLastest_dynamic_content() {
                  return lastest_dynamic_content;
              }

              public String getManagers() {
                  return managers;
              }

              public String getMin_original_fee() {
                  return min_original_fee;
              }

              public String getMin_ticket_fee() {
                  return min_ticket_fee;
              }

              public String getMin_ticket_unit() {
                  return min_ticket_unit;
              }

              public String getMulti_tickets() {
                  return multi_tickets;
              }

              public String getName() {
                  return name;
              }

              public int getNeed_pay() {
                  return need_pay;
              }

              /**
               * Returns the stored OwnerBean or null; there is no fallback object.
               */
              public OwnerBean getOwner() {
                  return owner;
              }

              public String getOwner_sort() {
                  return owner_sort;
              }

              public String getOwner_userid() {
                  return owner_userid;
              }

              public String getParters() {
                  return parters;
              }

              public String getPre_upgrade() {
                  return pre_upgrade;
              }

              public String getQuestion_amount() {
                  return question_amount;
              }

              public String getQuestion_fee() {
                  return question_fee;
              }

              public String getQuestion_mode() {
                  return question_mode;
              }

              public String getRecommend_id() {
                  return recommend_id;
              }

              public String getRenew_ratio() {
                  return renew_ratio;
              }

              public String getRisk_level() {
                  return risk_level;
              }

              public String getRole() {
                  return role;
              }

              public String getSelf_ratio() {
                  return self_ratio;
              }

              public String getService_cycle() {
                  return service_cycle;
              }

              public String getService_mode() {
                  return service_mode;
              }

              public String getSettlement_mode() {
                  return settlement_mode;
              }

              public String getShare_ratio() {
                  return share_ratio;
              }

              public String getStatus() {
                  return status;
              }

              public String getSummary() {
                  return summary;
              }

              public String getUpdate_at() {
                  return update_at;
              }

              /**
               * The setters below store their argument unchanged, with no range, format or null
               * checks. Passing null to a String setter makes the matching getter return null.
               */
              public void setActive_at(String active_at) {
                  this.active_at = active_at;
              }

              public void setAllow_dynamic(String allow_dynamic) {
                  this.allow_dynamic = allow_dynamic;
              }


              public void setAllow_speaker(String allow_speaker) {
                  this.allow_speaker = allow_speaker;
              }

              public void setAnswer_amount(String answer_amount) {
                  this.answer_amount = answer_amount;
              }

              public void setArchive_id(String archive_id) {
                  this.archive_id = archive_id;
              }

              public void setAuditee_amount(String auditee_amount) {
                  this.auditee_amount = auditee_amount;
              }

              /**
               * Keeps the caller's list rather than a copy, so later changes to that list show up
               * through getClassifys.
               */
              public void setClassifys(List<ClassifysBean> classifys) {
                  this.classifys = classifys;
              }

              public void setCover(String cover) {
                  this.cover = cover;
              }

              public void setCreate_at(String create_at) {
                  this.create_at = create_at;
              }

              public void setDeadline_at(String deadline_at) {
                  this.deadline_at = deadline_at;
              }

              public void setDynamic_amount(int dynamic_amount) {
                  this.dynamic_amount = dynamic_amount;
              }

              public void setDynamic_at(String dynamic_at) {
                  this.dynamic_at = dynamic_at;
              }

              public void setExpire_at(String expire_at) {
                  this.expire_at = expire_at;
              }

              public void setExtra(String extra) {
                  this.extra = extra;
              }

              public void setFlag(String flag) {
                  this.flag = flag;
              }

              public void setFollower_amount(int follower_amount) {
                  this.follower_amount = follower_amount;
              }

              public void setFrozen_profit(String frozen_profit) {
                  this.frozen_profit = frozen_profit;
              }

              public void setId(String id) {
                  this.id = id;
              }

              public void setImage(String image) {
                  this.image = image;
              }

              public void setIs_audit(String is_audit) {
                  this.is_audit = is_audit;
              }

              public void setIs_commented(String is_commented) {
                  this.is_commented = is_commented;
              }

              public void setIs_free(String is_free) {
                  this.is_free = is_free;
              }

              public void setIs_member(int is_member) {
                  this.is_member = is_member;
              }

              public void setIs_official(String is_official) {
                  this.is_official = is_official;
              }

              public void setIs_public(String is_public) {
                  this.is_public = is_public;
              }

              public void setIs_searched(String is_searched) {
                  this.is_searched = is_searched;
              }

              public void setLastest_dynamic_amount(int lastest_dynamic_amount) {
                  this.lastest_dynamic_amount = lastest_dynamic_amount;
              }

              public void setLastest_dynamic_content(String lastest_dynamic_content) {
                  this.lastest_dynamic_content = lastest_dynamic_content;
              }

              public void setManagers(String managers) {
                  this.managers = managers;
              }

              public void setMin_original_fee(String min_original_fee) {
                  this.min_original_fee = min_original_fee;
              }

              public void setMin_ticket_fee(String min_ticket_fee) {
                  this.min_ticket_fee = min_ticket_fee;
              }

              public void setMin_ticket_unit(String min_ticket_unit) {
                  this.min_ticket_unit = min_ticket_unit;
              }

              public void setMulti_tickets(String multi_tickets) {
                  this.multi_tickets = multi_tickets;
              }

              public void setName(String name) {
                  this.name = name;
              }

              public void setNeed_pay(int need_pay) {
                  this.need_pay = need_pay;
              }

              public void setOwner(OwnerBean owner) {
                  this.owner = owner;
              }

              public void setOwner_sort(String owner_sort) {
                  this.owner_sort = owner_sort;
              }

              public void setOwner_userid(String owner_userid) {
                  this.owner_userid = owner_userid;
              }

              public void setParters(String parters) {
                  this.parters = parters;
              }

              public void setPre_upgrade(String pre_upgrade) {
                  this.pre_upgrade = pre_upgrade;
              }

              public void setQuestion_amount(String question_amount) {
                  this.question_amount = question_amount;
              }

              public void setQuestion_fee(String question_fee) {
                  this.question_fee = question_fee;
              }

              public void setQuestion_mode(String question_mode) {
                  this.question_mode = question_mode;
              }

              public void setRecommend_id(String recommend_id) {
                  this.recommend_id = recommend_id;
              }

              public void setRenew_ratio(String renew_ratio) {
                  this.renew_ratio = renew_ratio;
              }

              public void setRisk_level(String risk_level) {
                  this.risk_level = risk_level;
              }

              public void setRole(String role) {
                  this.role = role;
              }


              public void setSelf_ratio(String self_ratio) {
                  this.self_ratio = self_ratio;
              }

              public void setService_cycle(String service_cycle) {
                  this.service_cycle = service_cycle;
              }

              public void setService_mode(String service_mode) {
                  this.service_mode = service_mode;
              }

              public void setSettlement_mode(String settlement_mode) {
                  this.settlement_mode = settlement_mode;
              }

              public void setShare_ratio(String share_ratio) {
                  this.share_ratio = share_ratio;
              }

              public void setStatus(String status) {
                  this.status = status;
              }

              public void setSummary(String summary) {
                  this.summary = summary;
              }

              public void setUpdate_at(String update_at) {
                  this.update_at = update_at;
              }


              /**
               * Person data attached to a circle. Five fields (allow_question, allow_asked,
               * allow_trial, allow_hided, hasAttention) are ints that read 0 when unset. The rest,
               * including is_expert and is_official, are Strings that read null when unset, so the
               * same kind of check differs by field.
               */
              public static class OwnerBean {

                  private String id;
                  private String nickname;
                  private String username;
                  private String face;
                  private String position;
                  private String company;
                  private String is_expert;
                  private String expert_level_name;
                  private String question_fee;
                  /**
                   * Each int here defaults to 0; a caller cannot tell an explicit 0 from a value
                   * that was never supplied.
                   */
                  private int allow_question;
                  private int allow_asked;
                  private int allow_trial;
                  private int allow_hided;
                  private int hasAttention;
                  private String honor_medal;
                  private String is_official;
                  private String accid;
                  /**
                   * accid is declared and accessed the same way as the other fields, with a plain
                   * store and return and no default.
                   */
                  public String getAccid() {
                      return accid;
                  }

                  public void setAccid(String accid) {
                      this.accid = accid;
                  }
                  public String getId() {
                      return id;
                  }

                  public void setId(String id) {
                      this.id = id;
                  }

                  public String getCompany() {
                      return company;
                  }

                  public void setCompany(String company) {
                      this.company = company;
                  }

                  public String getExpert_level_name() {
                      return expert_level_name;
                  }

                  public void setExpert_level_name(String expert_level_name) {
                      this.expert_level_name = expert_level_name;
                  }

                  public String getFace() {
                      return face;
                  }

                  public void setFace(String face) {
                      this.face = face;
                  }

                  public int getAllow_asked() {
                      return allow_asked;
                  }

                  public void setAllow_asked(int allow_asked) {
                      this.allow_asked = allow_asked;
                  }

                  public int getAllow_hided() {
                      return allow_hided;
                  }

                  public void setAllow_hided(int allow_hided) {
                      this.allow_hided = allow_hided;
                  }

                  public int getAllow_question() {
                      return allow_question;
                  }

                  public void setAllow_question(int allow_question) {
                      this.allow_question = allow_question;
                  }

                  public int getAllow_trial() {
                      return allow_trial;
                  }

                  public void setAllow_trial(int allow_trial) {
                      this.allow_trial = allow_trial;
                  }

                  public int getHasAttention() {
                      return hasAttention;
                  }

                  public void setHasAttention(int hasAttention) {
                      this.hasAttention = hasAttention;
                  }

                  public String getHonor_medal() {
                      return honor_medal;
                  }

                  public void setHonor_medal(String honor_medal) {
                      this.honor_medal = honor_medal;
                  }

                  public String getIs_expert() {
                      return is_expert;
                  }

                  public void setIs_expert(String is_expert) {
                      this.is_expert = is_expert;
                  }

                  public String getIs_official() {
                      return is_official;
                  }

                  public void setIs_official(String is_official) {
                      this.is_official = is_official;
                  }

                  public String getNickname() {
                      return nickname;
                  }

                  public void setNickname(String nickname) {
                      this.nickname = nickname;
                  }

                  public String getPosition() {
                      return position;
                  }

                  public void setPosition(String position) {
                      this.position = position;
                  }

                  public String getQuestion_fee() {
                      return question_fee;
                  }

                  public void setQuestion_fee(String question_fee) {
                      this.question_fee = question_fee;
                  }

                  public String getUsername() {
                      return username;
                  }

                  public void setUsername(String username) {
                      this.username = username;
                  }
              }

              /**
               * Category entry. Its id is an int, while every other id in this file is a String,
               * so code that compares a ClassifysBean id with a RowsBean or CircleInfoBean id must
               * convert one side first.
               */
              public static class ClassifysBean {

                  /**
                   * Reads as 0 when never set, so an id of 0 cannot be told apart from a missing
                   * one.
                   */
                  private int id;
                  /**
                   * Null until setName is called; there is no empty-string default like the one in
                   * RowsBean.getLabel.
                   */
                  private String name;

                  public int getId() {
                      return id;
                  }

                  public void setId(int id) {
                      this.id = id;
                  }

                  public String getName() {
                      return name;
                  }

                  public void setName(String name) {
                      this.name = name;
                  }
              }
          }
      }
  }
}
