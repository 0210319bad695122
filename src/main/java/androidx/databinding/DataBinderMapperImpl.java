/*
 * Turns a layout resource ID and an inflated root view into the matching binding object, and
 * translates between tag strings, layout IDs and variable names. getDataBinder first checks the ID
 * against the tag-to-layout table, then requires the view's tag to equal the exact string expected
 * for that layout before it constructs the binding class. getLayoutId reads the same table in the
 * other direction, from tag to ID, and convertBrIdToString reads a separate table of variable IDs
 * to names. Both tables are static, filled once when their holder class is first touched, and
 * shared by every mapper instance; nothing here writes to them afterwards.
 */
package androidx.databinding;

import android.util.SparseArray;
import android.view.View;

import com.cyrivik.R;
import com.cyrivik.allcal.databinding.ActivityEditCalendarBinding;
import com.cyrivik.allcal.databinding.ActivityEditEventAdvancedDescriptionBinding;
import com.cyrivik.allcal.databinding.ActivityEditEventBinding;
import com.cyrivik.allcal.databinding.ActivityEditEventTagsBinding;
import com.cyrivik.allcal.databinding.ActivityEventDetailsBinding;
import com.cyrivik.allcal.databinding.ActivityInvitePeopleBinding;
import com.cyrivik.allcal.databinding.ActivityMainBinding;
import com.cyrivik.allcal.databinding.ActivityManagePeopleBinding;
import com.cyrivik.allcal.databinding.ActivityOrganisationsBinding;
import com.cyrivik.allcal.databinding.ActivityOtherUserProfileBinding;
import com.cyrivik.allcal.databinding.ActivitySearchHintBinding;
import com.cyrivik.allcal.databinding.ActivitySearchTimezoneBinding;
import com.cyrivik.allcal.databinding.ActivitySelectLocationBinding;
import com.cyrivik.allcal.databinding.ActivitySelectRequestReceiverBinding;
import com.cyrivik.allcal.databinding.AttachmentTypeVideoBinding;
import com.cyrivik.allcal.databinding.BannerBinding;
import com.cyrivik.allcal.databinding.CardItemExploreCalendarBinding;
import com.cyrivik.allcal.databinding.CardItemMemberBinding;
import com.cyrivik.allcal.databinding.CardItemMyCalendarBinding;
import com.cyrivik.allcal.databinding.CardItemUserSearchBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionButtonBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionDocumentBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionEventDetailsBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionPhotoBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionTextBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionTwitterBinding;
import com.cyrivik.allcal.databinding.EditAdvancedDescriptionVideoBinding;
import com.cyrivik.allcal.databinding.ExplanationCalendarLinksBinding;
import com.cyrivik.allcal.databinding.FragmentAddProfilePhotoBinding;
import com.cyrivik.allcal.databinding.FragmentAllRequestsBinding;
import com.cyrivik.allcal.databinding.FragmentAutocompleteToolbarBinding;
import com.cyrivik.allcal.databinding.FragmentCalendarDetailsBinding;
import com.cyrivik.allcal.databinding.FragmentChangePasswordBinding;
import com.cyrivik.allcal.databinding.FragmentChatBinding;
import com.cyrivik.allcal.databinding.FragmentCommunityFoldersBinding;
import com.cyrivik.allcal.databinding.FragmentEditMyProfileBinding;
import com.cyrivik.allcal.databinding.FragmentEventsBinding;
import com.cyrivik.allcal.databinding.FragmentHelpersBinding;
import com.cyrivik.allcal.databinding.FragmentLoginBinding;
import com.cyrivik.allcal.databinding.FragmentMyCalendarsBinding;
import com.cyrivik.allcal.databinding.FragmentProfileBinding;
import com.cyrivik.allcal.databinding.FragmentRegisterFromBinding;
import com.cyrivik.allcal.databinding.FragmentRequestsBinding;
import com.cyrivik.allcal.databinding.FragmentSearchBinding;
import com.cyrivik.allcal.databinding.FragmentTasksBinding;
import com.cyrivik.allcal.databinding.FragmentToolbarBinding;
import com.cyrivik.allcal.databinding.FragmentUserSettingsBinding;
import com.cyrivik.allcal.databinding.ItemCalendarLinkBinding;
import com.cyrivik.allcal.databinding.ItemCalendarTagBinding;
import com.cyrivik.allcal.databinding.ItemColorDotBinding;
import com.cyrivik.allcal.databinding.ItemColorPickerBinding;
import com.cyrivik.allcal.databinding.ItemEditTagBinding;
import com.cyrivik.allcal.databinding.ItemEventBinding;
import com.cyrivik.allcal.databinding.ItemOrganisationHeaderBinding;
import com.cyrivik.allcal.databinding.ItemOrganisationRadioBinding;
import com.cyrivik.allcal.databinding.ItemRequestBinding;
import com.cyrivik.allcal.databinding.ItemSelectRequestReceiverBinding;
import com.cyrivik.allcal.databinding.ItemSettingsBinding;
import com.cyrivik.allcal.databinding.ItemTextSectionBinding;
import com.cyrivik.allcal.databinding.ItemTimezoneBinding;
import com.cyrivik.allcal.databinding.LayoutSearchBinding;
import com.cyrivik.allcal.databinding.LayoutSearchFragmentBinding;
import com.cyrivik.allcal.databinding.LoadingStateBinding;
import com.cyrivik.allcal.databinding.NotificationBodyBinding;
import com.cyrivik.allcal.databinding.NotificationTypeDefaultBinding;
import com.cyrivik.allcal.databinding.NotificationTypeShareBinding;
import com.cyrivik.allcal.databinding.NotificationTypeViewActionBinding;
import com.cyrivik.allcal.databinding.RecyclerViewLayoutBinding;
import com.cyrivik.allcal.databinding.SearchHeaderBinding;
import com.cyrivik.allcal.databinding.SearchHintBinding;
import com.cyrivik.allcal.databinding.SearchItemCalendarBinding;
import com.cyrivik.allcal.databinding.SearchItemEventBinding;
import com.cyrivik.allcal.databinding.SectionHeaderCalendarLinksBinding;
import com.cyrivik.allcal.databinding.TimeHeaderBinding;

import java.util.HashMap;

/**
 * Concrete mapper for this module's 74 binding layouts. It has no instance fields, so every
 * instance behaves the same and reads only the two static tables declared at the bottom.
 */
class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Does no work: the lookup tables fill lazily when their holder classes are first used, not
   * here, so building a mapper costs nothing and touches neither table.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * Resolves a single-root view to its binding, with four outcomes: null when layoutId is not a
   * value in the layout table, RuntimeException when the view has no tag, IllegalArgumentException
   * when the tag is not the exact string for that layout, and otherwise a new binding built from
   * the component and view. The containsValue guard scans every value of the HashMap, so each call
   * does a linear pass over the 74 entries before the switch runs.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Only known binding layouts require a tag; unknown ones yield null
    if(InnerLayoutIdLookup.sKeys.containsValue(layoutId)) {
      // The tag is read once and shared by every case below. Because this read sits inside the
      // guard, a null view with an unknown layoutId still returns null and never reaches getTag.
      final Object tag = view.getTag();
      // Any known layoutId paired with an untagged view fails here, before the tag is compared
      // with any expected string, so the message is the same for all 74 layouts.
      if(tag == null) {
        // Unchecked, so it propagates to whoever asked for the binding; no binding object is
        // created on this path.
        throw new RuntimeException("view must have a tag");
      }
      // Each case calls equals on a String literal with the tag as argument, so a tag of any
      // non-null type is accepted as input; a tag that is not a String, such as an Integer, fails
      // equals and falls to that case's throw.
      switch(layoutId) {
        // Every case follows this pattern. Example: layoutId R.layout.activity_edit_calendar with
        // tag layout/activity_edit_calendar_0 yields a new ActivityEditCalendarBinding, while the
        // same ID with tag layout/activity_main_0 throws, because each case accepts only its own
        // tag.
        case  R.layout.activity_edit_calendar: {
          if ("layout/activity_edit_calendar_0".equals(tag)) {
            // The component is handed to the binding constructor unchanged; this mapper neither
            // reads nor stores it.
            return new ActivityEditCalendarBinding(bindingComponent, view);
          }
          // The received tag is appended by string concatenation, which calls its toString, so a
          // wrong value such as layout/activity_main_0 appears verbatim in the message.
          throw new IllegalArgumentException("The tag for activity_edit_calendar is invalid. Received: " + tag);
        }
        case  R.layout.activity_edit_event: {
          if ("layout/activity_edit_event_0".equals(tag)) {
            // A match constructs a fresh binding on every call and nothing is cached, so two calls
            // with the same view produce two distinct binding objects.
            return new ActivityEditEventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_event is invalid. Received: " + tag);
        }
        case  R.layout.activity_edit_event_advanced_description: {
          if ("layout/activity_edit_event_advanced_description_0".equals(tag)) {
            return new ActivityEditEventAdvancedDescriptionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_event_advanced_description is invalid. Received: " + tag);
        }
        case  R.layout.activity_edit_event_tags: {
          if ("layout/activity_edit_event_tags_0".equals(tag)) {
            return new ActivityEditEventTagsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_event_tags is invalid. Received: " + tag);
        }
        case  R.layout.activity_event_details: {
          if ("layout/activity_event_details_0".equals(tag)) {
            return new ActivityEventDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_event_details is invalid. Received: " + tag);
        }
        case  R.layout.activity_invite_people: {
          if ("layout/activity_invite_people_0".equals(tag)) {
            return new ActivityInvitePeopleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite_people is invalid. Received: " + tag);
        }
        // Matching is exact, case-sensitive string equality: layout/Activity_Main_0, or the right
        // name with a different numeric suffix, is rejected just like an unrelated tag.
        case  R.layout.activity_main: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  R.layout.activity_manage_people: {
          if ("layout/activity_manage_people_0".equals(tag)) {
            return new ActivityManagePeopleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_manage_people is invalid. Received: " + tag);
        }
        case  R.layout.activity_organisations: {
          if ("layout/activity_organisations_0".equals(tag)) {
            return new ActivityOrganisationsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_organisations is invalid. Received: " + tag);
        }
        case  R.layout.activity_other_user_profile: {
          if ("layout/activity_other_user_profile_0".equals(tag)) {
            return new ActivityOtherUserProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_other_user_profile is invalid. Received: " + tag);
        }
        // Distinct from the search_hint layout further down: R.layout.activity_search_hint with
        // tag layout/search_hint_0 throws here, since equals compares the whole string and the
        // activity_ prefix is missing.
        case  R.layout.activity_search_hint: {
          if ("layout/activity_search_hint_0".equals(tag)) {
            return new ActivitySearchHintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_hint is invalid. Received: " + tag);
        }
        case  R.layout.activity_search_timezone: {
          if ("layout/activity_search_timezone_0".equals(tag)) {
            return new ActivitySearchTimezoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_timezone is invalid. Received: " + tag);
        }
        case  R.layout.activity_select_location: {
          if ("layout/activity_select_location_0".equals(tag)) {
            return new ActivitySelectLocationBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
        }
        case  R.layout.activity_select_request_receiver: {
          if ("layout/activity_select_request_receiver_0".equals(tag)) {
            return new ActivitySelectRequestReceiverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_request_receiver is invalid. Received: " + tag);
        }
        // attachment_type_video and edit_advanced_description_video are separate layouts with
        // separate binding classes; a view tagged for one and passed with the other's ID throws
        // rather than being converted.
        case  R.layout.attachment_type_video: {
          if ("layout/attachment_type_video_0".equals(tag)) {
            return new AttachmentTypeVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for attachment_type_video is invalid. Received: " + tag);
        }
        // Short names get no special handling: the tag must be layout/banner_0 in full, so
        // layout/banner without the suffix is rejected.
        case  R.layout.banner: {
          if ("layout/banner_0".equals(tag)) {
            return new BannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner is invalid. Received: " + tag);
        }
        // The four card_item layouts each need their own tag; sharing the card_item_ prefix does
        // not let one tag satisfy another case.
        case  R.layout.card_item_explore_calendar: {
          if ("layout/card_item_explore_calendar_0".equals(tag)) {
            return new CardItemExploreCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_item_explore_calendar is invalid. Received: " + tag);
        }
        case  R.layout.card_item_member: {
          if ("layout/card_item_member_0".equals(tag)) {
            return new CardItemMemberBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_item_member is invalid. Received: " + tag);
        }
        case  R.layout.card_item_my_calendar: {
          if ("layout/card_item_my_calendar_0".equals(tag)) {
            return new CardItemMyCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_item_my_calendar is invalid. Received: " + tag);
        }
        case  R.layout.card_item_user_search: {
          if ("layout/card_item_user_search_0".equals(tag)) {
            return new CardItemUserSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for card_item_user_search is invalid. Received: " + tag);
        }
        // Seven edit_advanced_description layouts follow, each its own case, tag and binding
        // class; the shared prefix gives no grouping or fallback between them.
        case  R.layout.edit_advanced_description_button: {
          if ("layout/edit_advanced_description_button_0".equals(tag)) {
            return new EditAdvancedDescriptionButtonBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_button is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_document: {
          if ("layout/edit_advanced_description_document_0".equals(tag)) {
            return new EditAdvancedDescriptionDocumentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_document is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_event_details: {
          if ("layout/edit_advanced_description_event_details_0".equals(tag)) {
            return new EditAdvancedDescriptionEventDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_event_details is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_photo: {
          if ("layout/edit_advanced_description_photo_0".equals(tag)) {
            return new EditAdvancedDescriptionPhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_photo is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_text: {
          if ("layout/edit_advanced_description_text_0".equals(tag)) {
            return new EditAdvancedDescriptionTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_text is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_twitter: {
          if ("layout/edit_advanced_description_twitter_0".equals(tag)) {
            return new EditAdvancedDescriptionTwitterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_twitter is invalid. Received: " + tag);
        }
        case  R.layout.edit_advanced_description_video: {
          if ("layout/edit_advanced_description_video_0".equals(tag)) {
            return new EditAdvancedDescriptionVideoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for edit_advanced_description_video is invalid. Received: " + tag);
        }
        case  R.layout.explanation_calendar_links: {
          if ("layout/explanation_calendar_links_0".equals(tag)) {
            return new ExplanationCalendarLinksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for explanation_calendar_links is invalid. Received: " + tag);
        }
        case  R.layout.fragment_add_profile_photo: {
          if ("layout/fragment_add_profile_photo_0".equals(tag)) {
            return new FragmentAddProfilePhotoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_profile_photo is invalid. Received: " + tag);
        }
        case  R.layout.fragment_all_requests: {
          if ("layout/fragment_all_requests_0".equals(tag)) {
            return new FragmentAllRequestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_requests is invalid. Received: " + tag);
        }
        case  R.layout.fragment_autocomplete_toolbar: {
          if ("layout/fragment_autocomplete_toolbar_0".equals(tag)) {
            return new FragmentAutocompleteToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_autocomplete_toolbar is invalid. Received: " + tag);
        }
        case  R.layout.fragment_calendar_details: {
          if ("layout/fragment_calendar_details_0".equals(tag)) {
            return new FragmentCalendarDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar_details is invalid. Received: " + tag);
        }
        case  R.layout.fragment_change_password: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  R.layout.fragment_chat: {
          if ("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  R.layout.fragment_community_folders: {
          if ("layout/fragment_community_folders_0".equals(tag)) {
            return new FragmentCommunityFoldersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_folders is invalid. Received: " + tag);
        }
        case  R.layout.fragment_edit_my_profile: {
          if ("layout/fragment_edit_my_profile_0".equals(tag)) {
            return new FragmentEditMyProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_my_profile is invalid. Received: " + tag);
        }
        // Three layouts carry event in their names, fragment_events, item_event and
        // search_item_event, and each demands its own tag, so handing a view from one to another's
        // case throws.
        case  R.layout.fragment_events: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  R.layout.fragment_helpers: {
          if ("layout/fragment_helpers_0".equals(tag)) {
            return new FragmentHelpersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_helpers is invalid. Received: " + tag);
        }
        case  R.layout.fragment_login: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  R.layout.fragment_my_calendars: {
          if ("layout/fragment_my_calendars_0".equals(tag)) {
            return new FragmentMyCalendarsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_calendars is invalid. Received: " + tag);
        }
        case  R.layout.fragment_profile: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  R.layout.fragment_register_from: {
          if ("layout/fragment_register_from_0".equals(tag)) {
            return new FragmentRegisterFromBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_from is invalid. Received: " + tag);
        }
        case  R.layout.fragment_requests: {
          if ("layout/fragment_requests_0".equals(tag)) {
            return new FragmentRequestsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_requests is invalid. Received: " + tag);
        }
        case  R.layout.fragment_search: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  R.layout.fragment_tasks: {
          if ("layout/fragment_tasks_0".equals(tag)) {
            return new FragmentTasksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tasks is invalid. Received: " + tag);
        }
        case  R.layout.fragment_toolbar: {
          if ("layout/fragment_toolbar_0".equals(tag)) {
            return new FragmentToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_toolbar is invalid. Received: " + tag);
        }
        case  R.layout.fragment_user_settings: {
          if ("layout/fragment_user_settings_0".equals(tag)) {
            return new FragmentUserSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_settings is invalid. Received: " + tag);
        }
        // The item_ layouts run from here through item_timezone; like all the others, the case is
        // chosen by the numeric layoutId alone, and the tag only confirms that choice.
        case  R.layout.item_calendar_link: {
          if ("layout/item_calendar_link_0".equals(tag)) {
            return new ItemCalendarLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_link is invalid. Received: " + tag);
        }
        case  R.layout.item_calendar_tag: {
          if ("layout/item_calendar_tag_0".equals(tag)) {
            return new ItemCalendarTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar_tag is invalid. Received: " + tag);
        }
        case  R.layout.item_color_dot: {
          if ("layout/item_color_dot_0".equals(tag)) {
            return new ItemColorDotBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_dot is invalid. Received: " + tag);
        }
        case  R.layout.item_color_picker: {
          if ("layout/item_color_picker_0".equals(tag)) {
            return new ItemColorPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
        }
        case  R.layout.item_edit_tag: {
          if ("layout/item_edit_tag_0".equals(tag)) {
            return new ItemEditTagBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_edit_tag is invalid. Received: " + tag);
        }
        case  R.layout.item_event: {
          if ("layout/item_event_0".equals(tag)) {
            return new ItemEventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  R.layout.item_organisation_header: {
          if ("layout/item_organisation_header_0".equals(tag)) {
            return new ItemOrganisationHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_organisation_header is invalid. Received: " + tag);
        }
        case  R.layout.item_organisation_radio: {
          if ("layout/item_organisation_radio_0".equals(tag)) {
            return new ItemOrganisationRadioBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_organisation_radio is invalid. Received: " + tag);
        }
        case  R.layout.item_request: {
          if ("layout/item_request_0".equals(tag)) {
            return new ItemRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_request is invalid. Received: " + tag);
        }
        case  R.layout.item_select_request_receiver: {
          if ("layout/item_select_request_receiver_0".equals(tag)) {
            return new ItemSelectRequestReceiverBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_select_request_receiver is invalid. Received: " + tag);
        }
        case  R.layout.item_settings: {
          if ("layout/item_settings_0".equals(tag)) {
            return new ItemSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_settings is invalid. Received: " + tag);
        }
        case  R.layout.item_text_section: {
          if ("layout/item_text_section_0".equals(tag)) {
            return new ItemTextSectionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_text_section is invalid. Received: " + tag);
        }
        case  R.layout.item_timezone: {
          if ("layout/item_timezone_0".equals(tag)) {
            return new ItemTimezoneBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_timezone is invalid. Received: " + tag);
        }
        // Tags are matched whole, not by prefix: layout/layout_search_fragment_0 begins with
        // layout/layout_search but does not equal layout/layout_search_0, so with this ID it
        // throws instead of building a LayoutSearchBinding.
        case  R.layout.layout_search: {
          if ("layout/layout_search_0".equals(tag)) {
            return new LayoutSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_search is invalid. Received: " + tag);
        }
        // The inverse mix-up fails too: layout/layout_search_0 passed with
        // R.layout.layout_search_fragment reaches the throw below.
        case  R.layout.layout_search_fragment: {
          if ("layout/layout_search_fragment_0".equals(tag)) {
            return new LayoutSearchFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_fragment is invalid. Received: " + tag);
        }
        case  R.layout.loading_state: {
          if ("layout/loading_state_0".equals(tag)) {
            return new LoadingStateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for loading_state is invalid. Received: " + tag);
        }
        case  R.layout.notification_body: {
          if ("layout/notification_body_0".equals(tag)) {
            return new NotificationBodyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_body is invalid. Received: " + tag);
        }
        // The three notification_type layouts and notification_body are four independent cases;
        // each must be paired with its own ID and tag.
        case  R.layout.notification_type_default: {
          if ("layout/notification_type_default_0".equals(tag)) {
            return new NotificationTypeDefaultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_type_default is invalid. Received: " + tag);
        }
        case  R.layout.notification_type_share: {
          if ("layout/notification_type_share_0".equals(tag)) {
            return new NotificationTypeShareBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_type_share is invalid. Received: " + tag);
        }
        case  R.layout.notification_type_view_action: {
          if ("layout/notification_type_view_action_0".equals(tag)) {
            return new NotificationTypeViewActionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for notification_type_view_action is invalid. Received: " + tag);
        }
        case  R.layout.recycler_view_layout: {
          if ("layout/recycler_view_layout_0".equals(tag)) {
            return new RecyclerViewLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for recycler_view_layout is invalid. Received: " + tag);
        }
        case  R.layout.search_header: {
          if ("layout/search_header_0".equals(tag)) {
            return new SearchHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_header is invalid. Received: " + tag);
        }
        // Counterpart of activity_search_hint: a view tagged layout/activity_search_hint_0 passed
        // with this ID throws.
        case  R.layout.search_hint: {
          if ("layout/search_hint_0".equals(tag)) {
            return new SearchHintBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_hint is invalid. Received: " + tag);
        }
        case  R.layout.search_item_calendar: {
          if ("layout/search_item_calendar_0".equals(tag)) {
            return new SearchItemCalendarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_calendar is invalid. Received: " + tag);
        }
        case  R.layout.search_item_event: {
          if ("layout/search_item_event_0".equals(tag)) {
            return new SearchItemEventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for search_item_event is invalid. Received: " + tag);
        }
        case  R.layout.section_header_calendar_links: {
          if ("layout/section_header_calendar_links_0".equals(tag)) {
            return new SectionHeaderCalendarLinksBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for section_header_calendar_links is invalid. Received: " + tag);
        }
        // Last case. The switch has no default branch, so a layoutId that passed the table check
        // but matched no case would drop out to the null return below; as the table and cases
        // stand, each of the 74 table values has a case.
        case  R.layout.time_header: {
          if ("layout/time_header_0".equals(tag)) {
            return new TimeHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for time_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not a value in the layout table. Example: layoutId 0 gives null at
    // once, without reading the view's tag.
    return null;
  }

  /**
   * Multi-root overload: returns null for every argument, so none of these layouts can be bound
   * from an array of root views through this mapper. The array is never read, so a null or empty
   * array raises nothing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    return null;
  }

  /**
   * Tag string to layout resource ID, with 0 as the not-found result. Example: layout/banner_0
   * gives R.layout.banner, while layout/banner_1 gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // No null key is ever stored in the table, so a lookup would miss anyway; returning early
    // gives the same 0 as an unknown tag without touching the map.
    if (tag == null) {
      return 0;
    }
    // Boxed result; null here means the tag is not one of the 74 keys.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only on its non-null branch, so a missing key yields 0 rather than a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variable ID to name through the SparseArray. Unlike getLayoutId, a missing ID comes back as
   * null, not a sentinel. Example: 13 gives tag, 24 gives viewModel, and 51 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get does a binary search over its sorted keys, so each lookup costs a
    // logarithmic number of comparisons over the 51 entries.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the variable-name table. Being a private nested class, it is reachable only from
   * this mapper, and the JVM runs its static block once, on first access to sKeys, which here only
   * convertBrIdToString performs.
   */
  private static class InnerBrLookup {
    /**
     * The requested capacity of 51 equals the number of IDs put below, 0 through 50, so the
     * backing arrays need not grow while the static block runs.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Keys are put in ascending order, so each insert lands after the last key and shifts none
      // of the existing entries. ID 0, named _all, is the data-binding library's reserved ID for a
      // change affecting every property.
      sKeys.put(0, "_all");
      // Names are not in alphabetical order, so neither an ID nor its position hints at its name;
      // a conversion has to go through this table.
      sKeys.put(1, "listener");
      sKeys.put(2, "documentBtnListener");
      sKeys.put(3, "formattedTime");
      sKeys.put(4, "createEventEnabled");
      sKeys.put(5, "view");
      sKeys.put(6, "userSettingsListener");
      sKeys.put(7, "zone");
      sKeys.put(8, "formattedDate");
      sKeys.put(9, "contact");
      sKeys.put(10, "mediaItem");
      sKeys.put(11, "model");
      sKeys.put(12, "id");
      sKeys.put(13, "tag");
      sKeys.put(14, "text");
      sKeys.put(15, "item");
      sKeys.put(16, "offset");
      sKeys.put(17, "resource");
      sKeys.put(18, "index");
      sKeys.put(19, "list");
      sKeys.put(20, "videoAttachment");
      sKeys.put(21, "isLoading");
      sKeys.put(22, "mediaBtnListener");
      sKeys.put(23, "itemModel");
      sKeys.put(24, "viewModel");
      sKeys.put(25, "position");
      sKeys.put(26, "shortName");
      sKeys.put(27, "actions");
      sKeys.put(28, "dateTime");
      sKeys.put(29, "color");
      sKeys.put(30, "activity");
      sKeys.put(31, "isBannerVisible");
      sKeys.put(32, "textItem");
      sKeys.put(33, "loadingState");
      sKeys.put(34, "showEmptyStatePlaceholder");
      sKeys.put(35, "title");
      sKeys.put(36, "baseActivity");
      sKeys.put(37, "listViewModel");
      sKeys.put(38, "textBtnListener");
      sKeys.put(39, "itemViewModel");
      sKeys.put(40, "clickListener");
      sKeys.put(41, "calendar");
      sKeys.put(42, "baseFragment");
      sKeys.put(43, "buttonBtnListener");
      sKeys.put(44, "prettyPrint");
      sKeys.put(45, "twitterBtnListener");
      sKeys.put(46, "fabListener");
      sKeys.put(47, "requestListener");
      sKeys.put(48, "searchHint");
      sKeys.put(49, "fragment");
      // The highest ID is 50, and every name appears once, so each name maps back to exactly one
      // ID, though this class offers no name-to-ID lookup.
      sKeys.put(50, "profileSettingsListener");
    }
  }

  /**
   * Holder for the tag-to-layout table that drives getDataBinder, which scans its values, and
   * getLayoutId, which looks up its keys. It fills on first access, so whichever of the two
   * methods runs first pays for all 74 puts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 76 up to a 128-slot table, whose resize threshold
     * at the default load factor of 0.75 is 96, so the 74 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(76);

    static {
      // Keys are the exact tag strings that getDataBinder compares against; values are the layout
      // IDs it switches on. Each pair must agree with one case of that switch, as this entry does
      // with the activity_edit_calendar case.
      sKeys.put("layout/activity_edit_calendar_0", com.cyrivik.R.layout.activity_edit_calendar);
      sKeys.put("layout/activity_edit_event_0", com.cyrivik.R.layout.activity_edit_event);
      sKeys.put("layout/activity_edit_event_advanced_description_0", com.cyrivik.R.layout.activity_edit_event_advanced_description);
      sKeys.put("layout/activity_edit_event_tags_0", com.cyrivik.R.layout.activity_edit_event_tags);
      sKeys.put("layout/activity_event_details_0", com.cyrivik.R.layout.activity_event_details);
      sKeys.put("layout/activity_invite_people_0", com.cyrivik.R.layout.activity_invite_people);
      sKeys.put("layout/activity_main_0", com.cyrivik.R.layout.activity_main);
      sKeys.put("layout/activity_manage_people_0", com.cyrivik.R.layout.activity_manage_people);
      sKeys.put("layout/activity_organisations_0", com.cyrivik.R.layout.activity_organisations);
      sKeys.put("layout/activity_other_user_profile_0", com.cyrivik.R.layout.activity_other_user_profile);
      sKeys.put("layout/activity_search_hint_0", com.cyrivik.R.layout.activity_search_hint);
      sKeys.put("layout/activity_search_timezone_0", com.cyrivik.R.layout.activity_search_timezone);
      sKeys.put("layout/activity_select_location_0", com.cyrivik.R.layout.activity_select_location);
      sKeys.put("layout/activity_select_request_receiver_0", com.cyrivik.R.layout.activity_select_request_receiver);
      sKeys.put("layout/attachment_type_video_0", com.cyrivik.R.layout.attachment_type_video);
      // A duplicate key would silently overwrite the earlier value; every key here is distinct, so
      // each tag resolves to exactly one layout.
      sKeys.put("layout/banner_0", com.cyrivik.R.layout.banner);
      sKeys.put("layout/card_item_explore_calendar_0", com.cyrivik.R.layout.card_item_explore_calendar);
      sKeys.put("layout/card_item_member_0", com.cyrivik.R.layout.card_item_member);
      sKeys.put("layout/card_item_my_calendar_0", com.cyrivik.R.layout.card_item_my_calendar);
      sKeys.put("layout/card_item_user_search_0", com.cyrivik.R.layout.card_item_user_search);
      sKeys.put("layout/edit_advanced_description_button_0", com.cyrivik.R.layout.edit_advanced_description_button);
      sKeys.put("layout/edit_advanced_description_document_0", com.cyrivik.R.layout.edit_advanced_description_document);
      sKeys.put("layout/edit_advanced_description_event_details_0", com.cyrivik.R.layout.edit_advanced_description_event_details);
      sKeys.put("layout/edit_advanced_description_photo_0", com.cyrivik.R.layout.edit_advanced_description_photo);
      sKeys.put("layout/edit_advanced_description_text_0", com.cyrivik.R.layout.edit_advanced_description_text);
      sKeys.put("layout/edit_advanced_description_twitter_0", com.cyrivik.R.layout.edit_advanced_description_twitter);
      sKeys.put("layout/edit_advanced_description_video_0", com.cyrivik.R.layout.edit_advanced_description_video);
      sKeys.put("layout/explanation_calendar_links_0", com.cyrivik.R.layout.explanation_calendar_links);
      sKeys.put("layout/fragment_add_profile_photo_0", com.cyrivik.R.layout.fragment_add_profile_photo);
      sKeys.put("layout/fragment_all_requests_0", com.cyrivik.R.layout.fragment_all_requests);
      sKeys.put("layout/fragment_autocomplete_toolbar_0", com.cyrivik.R.layout.fragment_autocomplete_toolbar);
      sKeys.put("layout/fragment_calendar_details_0", com.cyrivik.R.layout.fragment_calendar_details);
      sKeys.put("layout/fragment_change_password_0", com.cyrivik.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_chat_0", com.cyrivik.R.layout.fragment_chat);
      sKeys.put("layout/fragment_community_folders_0", com.cyrivik.R.layout.fragment_community_folders);
      sKeys.put("layout/fragment_edit_my_profile_0", com.cyrivik.R.layout.fragment_edit_my_profile);
      sKeys.put("layout/fragment_events_0", com.cyrivik.R.layout.fragment_events);
      sKeys.put("layout/fragment_helpers_0", com.cyrivik.R.layout.fragment_helpers);
      sKeys.put("layout/fragment_login_0", com.cyrivik.R.layout.fragment_login);
      sKeys.put("layout/fragment_my_calendars_0", com.cyrivik.R.layout.fragment_my_calendars);
      sKeys.put("layout/fragment_profile_0", com.cyrivik.R.layout.fragment_profile);
      sKeys.put("layout/fragment_register_from_0", com.cyrivik.R.layout.fragment_register_from);
      sKeys.put("layout/fragment_requests_0", com.cyrivik.R.layout.fragment_requests);
      sKeys.put("layout/fragment_search_0", com.cyrivik.R.layout.fragment_search);
      sKeys.put("layout/fragment_tasks_0", com.cyrivik.R.layout.fragment_tasks);
      sKeys.put("layout/fragment_toolbar_0", com.cyrivik.R.layout.fragment_toolbar);
      sKeys.put("layout/fragment_user_settings_0", com.cyrivik.R.layout.fragment_user_settings);
      sKeys.put("layout/item_calendar_link_0", com.cyrivik.R.layout.item_calendar_link);
      sKeys.put("layout/item_calendar_tag_0", com.cyrivik.R.layout.item_calendar_tag);
      sKeys.put("layout/item_color_dot_0", com.cyrivik.R.layout.item_color_dot);
      sKeys.put("layout/item_color_picker_0", com.cyrivik.R.layout.item_color_picker);
      sKeys.put("layout/item_edit_tag_0", com.cyrivik.R.layout.item_edit_tag);
      sKeys.put("layout/item_event_0", com.cyrivik.R.layout.item_event);
      sKeys.put("layout/item_organisation_header_0", com.cyrivik.R.layout.item_organisation_header);
      sKeys.put("layout/item_organisation_radio_0", com.cyrivik.R.layout.item_organisation_radio);
      sKeys.put("layout/item_request_0", com.cyrivik.R.layout.item_request);
      sKeys.put("layout/item_select_request_receiver_0", com.cyrivik.R.layout.item_select_request_receiver);
      sKeys.put("layout/item_settings_0", com.cyrivik.R.layout.item_settings);
      sKeys.put("layout/item_text_section_0", com.cyrivik.R.layout.item_text_section);
      sKeys.put("layout/item_timezone_0", com.cyrivik.R.layout.item_timezone);
      // layout_search and layout_search_fragment are separate keys, and HashMap.get matches whole
      // strings, so getLayoutId with layout/layout_search_fragment_0 returns the fragment layout,
      // never layout_search.
      sKeys.put("layout/layout_search_0", com.cyrivik.R.layout.layout_search);
      sKeys.put("layout/layout_search_fragment_0", com.cyrivik.R.layout.layout_search_fragment);
      sKeys.put("layout/loading_state_0", com.cyrivik.R.layout.loading_state);
      sKeys.put("layout/notification_body_0", com.cyrivik.R.layout.notification_body);
      sKeys.put("layout/notification_type_default_0", com.cyrivik.R.layout.notification_type_default);
      sKeys.put("layout/notification_type_share_0", com.cyrivik.R.layout.notification_type_share);
      sKeys.put("layout/notification_type_view_action_0", com.cyrivik.R.layout.notification_type_view_action);
      sKeys.put("layout/recycler_view_layout_0", com.cyrivik.R.layout.recycler_view_layout);
      sKeys.put("layout/search_header_0", com.cyrivik.R.layout.search_header);
      // search_hint and activity_search_hint are separate keys, so layout/search_hint_0 resolves
      // only to R.layout.search_hint.
      sKeys.put("layout/search_hint_0", com.cyrivik.R.layout.search_hint);
      sKeys.put("layout/search_item_calendar_0", com.cyrivik.R.layout.search_item_calendar);
      sKeys.put("layout/search_item_event_0", com.cyrivik.R.layout.search_item_event);
      sKeys.put("layout/section_header_calendar_links_0", com.cyrivik.R.layout.section_header_calendar_links);
      // A new binding layout needs both a put here and a case in getDataBinder. With only the put,
      // a tagged view passes containsValue, matches no case and gets null; with only the case,
      // containsValue fails first and the case is never reached.
      sKeys.put("layout/time_header_0", com.cyrivik.R.layout.time_header);
    }
  }
}
